/*
 * Exposes one permission name as a compile-time string constant.
 */
package zalvarix.ahmed.Civil_calc;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "zalvarix.ahmed.ConcreteCalculator.permission.C2D_MESSAGE";
    }

}
