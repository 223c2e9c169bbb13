/*
 * Turns timestamped rotation-vector samples into GL rotation matrices relative to the first one
 * read. addSample queues samples. getMatrixAt looks up the sample for a timestamp, converts it to
 * a rotation, and on its first success after reset derives a y-axis rotation from it into
 * baseMatrix. It then returns baseMatrix times that rotation. The two 16-float buffers are reused
 * on every call, so calls share state.
 */
package app.core;

import android.opengl.Matrix;

public final class GlMatrixTracker {

  public final float[] baseMatrix = new float[16];
  public final float[] currentMatrix = new float[16];

  public final TimedQueue<float[]> timeline = new TimedQueue<>();
  public boolean initialized;

  public void addSample(long timestampUs, float[] rotationVector) {
    timeline.add(timestampUs, rotationVector);
  }

  public void reset() {
    timeline.clear();
    initialized = false;
  }

  public boolean getMatrixAt(float[] outMatrix, long timestampUs) {
    float[] rotationVector = timeline.get(timestampUs);
    if (rotationVector == null) {
      return false;
    }
    setRotationFromVector(currentMatrix, rotationVector);
    if (!initialized) {
      computeBaseMatrix(baseMatrix, currentMatrix);
      initialized = true;
    }
    Matrix.multiplyMM(outMatrix, 0, baseMatrix, 0, currentMatrix, 0);
    return true;
  }

  /**
   * Treats the three values as an axis scaled by the angle in radians, with the last two negated.
   * Example: (0, 0, pi/2) gives magnitude pi/2, so 90 degrees about axis (0, 0, -1); an all-zero
   * vector gives the identity.
   */
  public static void setRotationFromVector(float[] matrix, float[] rotationVector) {
    float qw = rotationVector[0];
    float qx = -rotationVector[1];
    float qy = -rotationVector[2];

    // the vector's length is the rotation angle in radians
    float magnitude = Matrix.length(qw, qx, qy);
    if (magnitude != 0) {
      float angle = (float) Math.toDegrees(magnitude);
      Matrix.setRotateM(matrix, 0, angle, qw / magnitude, qx / magnitude, qy / magnitude);
    } else {
      Matrix.setIdentityM(matrix, 0);
    }
  }

  public static void computeBaseMatrix(float[] matrix, float[] rotationMatrix) {
    // rotation about the y axis built from elements 8 and 10
    Matrix.setIdentityM(matrix, 0);
    // Normalizes the x and z entries of the third column (column-major indices 8 and 10). Example:
    // 0.8 at 8 and 0.6 at 10 give factor 1, so entries 0 and 10 become 0.6, entry 2 becomes 0.8
    // and entry 8 becomes -0.8.
    float zDotProduct = rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8];
    float normalizeFactor = (float) Math.sqrt(zDotProduct);

    matrix[0] = rotationMatrix[10] / normalizeFactor;
    matrix[2] = rotationMatrix[8] / normalizeFactor;
    matrix[8] = -rotationMatrix[8] / normalizeFactor;
    matrix[10] = rotationMatrix[10] / normalizeFactor;
  }
}
