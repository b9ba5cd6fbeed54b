/*
 * Builds a geodesic sphere as a flat list of triangle corners. Each of an icosahedron's 20 faces
 * is recursively split into four through normalized edge midpoints, and three points are added for
 * each final triangle, so depth d yields 60·4^d points (depth 0 gives 60, depth 1 gives 240).
 */
package cz.cyleto.fusioncore.utils;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class SphereUtils 
{
    private static final float x = 0.525731112119133606f;
    private static final float z = 0.850650808352039932f;

    /**
     * Each vertex pairs ±x and ±z on one axis plane, and since x² + z² = 1 all twelve lie on the
     * unit sphere.
     */
    private static final Vector3f[] baseVertices = 
    {
        new Vector3f(-x, 0.0f, z), new Vector3f(x, 0.0f, z), new Vector3f(-x, 0.0f, -z), new Vector3f(x, 0.0f, -z),    
        new Vector3f(0.0f, z, x), new Vector3f(0.0f, z, -x), new Vector3f(0.0f, -z, x), new Vector3f(0.0f, -z, -x),    
        new Vector3f(z, x, 0.0f), new Vector3f(-z, x, 0.0f), new Vector3f(z, -x, 0.0f), new Vector3f(-z, -x, 0.0f) 
    };

    private static final int[][] baseTriangles = 
    {
        {0,4,1}, {0,9,4}, {9,5,4}, {4,5,8}, {4,8,1},    
        {8,10,1}, {8,3,10}, {5,3,8}, {5,2,3}, {2,7,3},    
        {7,10,3}, {7,6,10}, {7,11,6}, {11,0,6}, {0,1,6}, 
        {6,1,10}, {9,0,11}, {9,11,2}, {9,2,5}, {7,2,11} 
    };

    private static void SubdivideSphereTriangle(final Vector3f v1, final Vector3f v2, final Vector3f v3, List<Vector3f> spherePoints, final int depth) 
    {
        if(depth == 0) 
        {
            // These are references, not copies: at depth 0 the shared base vertex objects
            // themselves go into the list.
            spherePoints.add(v1);
            spherePoints.add(v2);
            spherePoints.add(v3);
        }
        else
        {
            // The copy keeps v1 unchanged by add, and normalize pushes the midpoint back onto the
            // unit sphere.
            final Vector3f v12 = new Vector3f(v1).add(v2).normalize();
            final Vector3f v23 = new Vector3f(v2).add(v3).normalize();
            final Vector3f v31 = new Vector3f(v3).add(v1).normalize();
            SubdivideSphereTriangle(v1,v12,v31, spherePoints, depth - 1);   
            SubdivideSphereTriangle(v2,v23,v12, spherePoints, depth - 1);
            SubdivideSphereTriangle(v3,v31,v23, spherePoints, depth - 1);  
            SubdivideSphereTriangle(v12,v23,v31, spherePoints, depth - 1);
        }
    }

    public static List<Vector3f> CreateGeodesicSphere(int depth)
    {
        List<Vector3f> spherePoints = new ArrayList<Vector3f>();
        for(int i = 0; i < 20; i++) SubdivideSphereTriangle(baseVertices[baseTriangles[i][0]], baseVertices[baseTriangles[i][1]], baseVertices[baseTriangles[i][2]], spherePoints, depth);
        return spherePoints;
    }
}
