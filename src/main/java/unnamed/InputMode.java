/*
 * Three named input modes with no fields or behaviour of their own.
 */
package unnamed;

public enum InputMode
           {
        Default,
        UserInput,
        PreventUserInput,
}
