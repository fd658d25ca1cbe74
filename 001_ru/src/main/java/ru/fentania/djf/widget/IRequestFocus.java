package ru.fentania.djf.widget;

/**
 * Interface for implementation in the case of graphic object nesting inside objects-containers.
 * 
 *
 */
public interface IRequestFocus {
  /** Transfer focus request to nested components. */
  void requestFocusOnNestedWidget();
}
