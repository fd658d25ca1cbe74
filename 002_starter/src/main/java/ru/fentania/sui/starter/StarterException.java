/*
 * Unchecked exception that carries a StartErrorEnum value; its code string, such as "S3-2", serves
 * both as the exception message and as the result of getErrorCode.
 */
package ru.fentania.sui.starter;

/**
 * Класс исключения для стартера 
 */
public class StarterException extends RuntimeException {
    private static final long serialVersionUID = -5149613440567897895L;
    
    private StartErrorEnum startError = null;
    
    public StarterException(StartErrorEnum startError) {
        // Because startError is dereferenced here, a null argument fails at this call, before the
        // field is assigned.
        super(startError.getCode());
        this.startError = startError;
    }

    public String getErrorCode() {
        if (startError != null) {
            return startError.getCode();
        }
        return "Не определен";
    }
}
