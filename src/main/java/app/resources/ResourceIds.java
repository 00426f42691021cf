/*
 * Holds sixteen int resource identifiers as compile-time constants. The compiler copies each value
 * into every class that reads it, so a changed value reaches those classes only when they are
 * recompiled.
 */
package app.resources;

/**
 * Generated resource identifiers.
 */
public final class ResourceIds {
    /**
     * The numbering does not follow value order: RESOURCE_ID_1 is larger than RESOURCE_ID_2
     * through RESOURCE_ID_9, though all sixteen values are distinct.
     */
    public static final int RESOURCE_ID_1 = 2131689485;
    public static final int RESOURCE_ID_2 = 2131689473;
    public static final int RESOURCE_ID_3 = 2131689476;
    public static final int RESOURCE_ID_4 = 2131689477;
    public static final int RESOURCE_ID_5 = 2131689480;
    public static final int RESOURCE_ID_6 = 2131689482;
    public static final int RESOURCE_ID_7 = 2131689481;
    public static final int RESOURCE_ID_8 = 2131689483;
    public static final int RESOURCE_ID_9 = 2131689484;
    public static final int RESOURCE_ID_10 = 2131689486;
    public static final int RESOURCE_ID_11 = 2131689487;
    public static final int RESOURCE_ID_12 = 2131689488;
    public static final int RESOURCE_ID_13 = 2131689493;
    public static final int RESOURCE_ID_14 = 2131689489;
    public static final int RESOURCE_ID_15 = 2131689496;
    public static final int RESOURCE_ID_16 = 2131689497;
}
