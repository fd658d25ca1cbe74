package ru.fentania.djf.widget;

/**
 * For store state of messages about the result of task execution.
 * 
 *
 */
public enum TaskStatusLevelEnum {
    /**
     * Declaration order fixes ordinal() and compareTo(): OK=0, WARNING=1, ERROR=2.
     */
    OK, WARNING, ERROR
}
