/*
 * Holds the C2D_MESSAGE permission name, derived from the app package, as a constant.
 */
package quavanix.towinmon;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "quavanix.towinmon.permission.C2D_MESSAGE";
    }
}
