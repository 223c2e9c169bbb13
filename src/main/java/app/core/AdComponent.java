package app.core;

/** A part of an ad with its status code. */
public class AdComponent {
    /**
     * Zero until whoever fills the component sets it.
     */
    public int statusCode;
}
