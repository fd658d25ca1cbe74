/*
 * Lists organisation types, each pairing a two-letter mnemonic code with a Russian display
 * description; both are set once by the constructor and read through getters.
 */
package ru.fentania.flex.client;

/**
 * List of Org types
 */
public enum OrgTypeEnum {

    Ss        	("SS", "ЖКУ предприятие"),
    Wc        	("WC", "Водоканал"),
    Hn        	("HN", "Теплосети"),
    Gd     		("GD", "СНТ");
    
    private String mnemo = null;
    private String description = null;
     
    OrgTypeEnum(String mnemo, String description) {
        this.mnemo = mnemo;
        this.description = description;
    }

    public String getMnemo() {
        return mnemo;
    }

    public String getDescription() {
        return description;
    }
}
