package app.core;

/**
 * Has no members in this form.
 */
public final class BitUtils {}
