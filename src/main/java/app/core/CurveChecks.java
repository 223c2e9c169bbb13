package app.core;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * Checks on elliptic curve points before they are used in key agreement.
 */
public final class CurveChecks {
    private CurveChecks() {
    }

    /** The point must be a finite point of the curve (y^2 = x^3 + ax + b over a prime field). */
    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        // Binary-field curves are refused, because the equation below holds only over a prime
        // field.
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new GeneralSecurityException("only curves over prime order fields are supported");
        }
        // Infinity has no affine coordinates, so it must be caught before they are read.
        if (point.equals(ECPoint.POINT_INFINITY)) {
            throw new GeneralSecurityException("point is at infinity");
        }
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // Coordinates must lie in 0..p-1; otherwise an unreduced copy of a valid point could pass
        // the equation.
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point coordinate out of range");
        }
        BigInteger lhs = y.multiply(y).mod(p);
        // Horner form: ((x*x + a) * x) + b equals x^3 + ax + b.
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!lhs.equals(rhs)) {
            throw new GeneralSecurityException("point is not on curve");
        }
    }
}
