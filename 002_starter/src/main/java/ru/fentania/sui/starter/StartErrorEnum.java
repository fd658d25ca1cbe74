package ru.fentania.sui.starter;

/**
 * Коды ошибок при запуске
 */
public enum StartErrorEnum {
    // Ошибки конфигурации
    S1_1("S1-1"), 
    S1_2("S1-2"), 
    
    // Ошибки получения списка jar компонентов
    S3_1("S3-1"), 
    S3_2("S3-2"), 
    S3_3("S3-3"),  
    
    // Ошибки при скачивании
    S5_1("S5-1"), 
    S5_2("S5-2"), 
    S5_3("S5-3"),  
    
    // Ошибки обновления компонентов
    S6_1("S6-1"), 
    S6_2("S6-2"),  
    
    S7_1("S7-1"),   
    
    // Ошибки запуска ядра клиента
    S8_1("S8-1"); 
    
    private String code;
    
    private StartErrorEnum(String code) {
        this.code = code;
    }    

    public String getCode() {
        return code;
    }
}
