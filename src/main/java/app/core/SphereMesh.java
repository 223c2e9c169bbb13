package app.core;

import com.google.android.exoplayer2.util.Assertions;

public final class SphereMesh {
  
  
  public static final class MeshPart {

    public final int type;
    public final float[] vertices;
    public final float[] texCoords;
    public final int stride;

    
    public MeshPart(int type, float[] vertices, float[] texCoords, int stride) {
      this.type = type;
      // Each vertex has three coordinates and two texture values. The long arithmetic avoids int
      // overflow. For 10 vertices, 3 × 20 equals 2 × 30, which is 60.
      Assertions.checkArgument(3L * texCoords.length == 2L * vertices.length);
      this.vertices = vertices;
      this.texCoords = texCoords;
      this.stride = stride;
    }

    
    public int getVertexCount() {
      return vertices.length / 3;
    }
  }

  
  public static final class MeshPartList {

    public final MeshPart[] parts;

    public MeshPartList(MeshPart... parts) {
      this.parts = parts;
    }

    public int size() {
      return parts.length;
    }

    public MeshPart getPart(int index) {
      return parts[index];
    }
  }

  
  public final MeshPartList primary;
  public final MeshPartList secondary;
  /**
   * This is true only when both lists are the same instance, since it compares references.
   */
  public final boolean shared;
  public final int count;

  public SphereMesh(MeshPartList mesh, int count) {
    this(mesh, mesh, count);
  }

  
  public SphereMesh(MeshPartList primary, MeshPartList secondary, int count) {
    this.primary = primary;
    this.secondary = secondary;
    this.count = count;
    this.shared = primary == secondary;
  }

  /**
   * Creates a mesh that approximates a full sphere of radius 50, divided into 36 rows along the
   * latitude and 72 columns along the longitude.
   *
   * @param count The count stored with the created mesh.
   */
  
  public static SphereMesh createSphere(int count) {
    
  // This covers the full 180° by 360° field, so each row spans 5° and each column spans 5°.
  return buildSphere(50f, 36, 72, 180.0f, 360.0f, count);
  }
  
  /**
   * Creates a mesh that approximates a sphere.
   *
   * @param radius The sphere's radius.
   * @param latitudes The number of rows that divide the sphere along the latitude.
   * @param longitudes The number of columns that divide the sphere along the longitude.
   * @param verticalFovDegrees The vertical field of view in degrees.
   * @param horizontalFovDegrees The horizontal field of view in degrees.
   * @param count The count stored with the created mesh.
   */
  public static SphereMesh buildSphere(
      float radius,
      int latitudes,
      int longitudes,
      float verticalFovDegrees,
      float horizontalFovDegrees,
      int count) {
	  Assertions.checkArgument(radius > 0);
	  Assertions.checkArgument(latitudes >= 1);
	  Assertions.checkArgument(longitudes >= 1);
	  Assertions.checkArgument(verticalFovDegrees > 0 && verticalFovDegrees <= 180);
	  Assertions.checkArgument(horizontalFovDegrees > 0 && horizontalFovDegrees <= 360);

	  float verticalFovRads = (float) Math.toRadians(verticalFovDegrees);
	  float horizontalFovRads = (float) Math.toRadians(horizontalFovDegrees);
	  float latHeight = verticalFovRads / latitudes;
	  float lonWidth = horizontalFovRads / longitudes;
	  // Each row is a strip of (longitudes + 1) × 2 vertices, plus 2 duplicated ends. With 36 rows
	  // and 72 columns this gives 73 × 2 × 36 + 72 = 5328 vertices.
	  int vertexCount = (longitudes + 1) * 2 * latitudes + 2 * latitudes;
	  float[] vertexBuffer = new float[vertexCount * 3];
	  float[] textureBuffer = new float[vertexCount * 2];
	  int vertexOffset = 0;
	  int textureOffset = 0;
	  for (int lat = 0; lat < latitudes; lat++) {
		// Rows run from -fov/2 to +fov/2. For 180° that is -π/2 to π/2.
		float phi0 = lat * latHeight - (verticalFovRads / 2);
	    float phi1 = (lat + 1) * latHeight - (verticalFovRads / 2);
	    for (int lon = 0; lon < longitudes + 1; lon++) {
	      for (int j = 0; j < 2; j++) {
	        float phi = j == 0 ? phi0 : phi1;
	        float theta = lon * lonWidth;
	        // Longitude rotated by half a turn and centred on the horizontal field of view.
	        double thetaShifted = theta + (float) Math.PI - horizontalFovRads / 2;
	        
	        vertexBuffer[vertexOffset++] =
	            -(float) (Math.sin(thetaShifted) * radius * Math.cos(phi));
	        vertexBuffer[vertexOffset++] = (float) (radius * Math.sin(phi));
	        vertexBuffer[vertexOffset++] =
	            (float) (radius * Math.cos(thetaShifted) * Math.cos(phi));
	        // Texture u goes from 0 to 1 across the columns, and v goes from 0 to 1 from the first
	        // row to the last.
	        textureBuffer[textureOffset++] = theta / horizontalFovRads;
	        textureBuffer[textureOffset++] = (lat + j) * latHeight / verticalFovRads;
	        // Only the strip's first vertex (lon 0, j 0) and last vertex (lon == longitudes, j 1)
	        // are duplicated.
	        if ((lon != 0 || j != 0) && (lon != longitudes || j != 1)) {
	          continue;
	        }
	        
	        // Repeat the first and last vertex of each strip so strips join with degenerate triangles.
	        System.arraycopy(vertexBuffer, vertexOffset - 3, vertexBuffer, vertexOffset, 3);
	        vertexOffset += 3;
	        System.arraycopy(textureBuffer, textureOffset - 2, textureBuffer, textureOffset, 2);
	        textureOffset += 2;
	      }
	    }
	  }
	MeshPart part =
			new MeshPart(
					/* type= */ 0, vertexBuffer, textureBuffer, 1);
	  return
	  	new SphereMesh(new MeshPartList(part), count);
	}
  
}
