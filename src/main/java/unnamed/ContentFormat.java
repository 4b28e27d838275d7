/*
 * Lists two content formats, TEXT then AUDIO, in ordinal order.
 */
package unnamed;

public enum ContentFormat
{
    TEXT, 
    AUDIO;
}
