/*
 * Draws an external camera texture onto a full-screen quad with a small GL program. The
 * constructor links the shaders through ShaderUtils and caches attribute and uniform locations, so
 * it must run on a thread with a current GL context. draw then binds the texture, applies the
 * caller's texture matrix plus a flip, rotation and scale built from row, col and delta, and draws
 * the four vertices.
 */
package com.soldevan.mobileplatform.live;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.soldevan.mobileplatform.push.ShaderUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureRenderer {
    private int program;
    private int textureId = -12345;
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private int positionHandle;
    private int texCoordHandle;
    private int mvpMatrixHandle;
    private int texMatrixHandle;
    /**
     * Rebuilt from identity on each draw, so no transform carries over between calls.
     */
    private float[] mvpMatrix = new float[16];

    public TextureRenderer(int textureId) {
        this.textureId = textureId;
        initialize();
    }

    private void initialize() {
        float[] vertices = new float[]{
                -1.0f, -1.0f, 0.0f,
                1.0f, -1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
        };
        // Direct buffers in native order at 4 bytes a float, since glVertexAttribPointer reads
        // client memory; position is reset to 0 so GL reads from the first vertex.
        ByteBuffer buffer1 = ByteBuffer.allocateDirect(vertices.length * 4);
        buffer1.order(ByteOrder.nativeOrder());
        vertexBuffer = buffer1.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);
        // Paired in order with the vertices: the bottom corners take v = 1 and the top corners v =
        // 0.
        float[] coords = new float[]{
                0.0f, 1.0f,
                1.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f,
        };
        ByteBuffer buffer2 = ByteBuffer.allocateDirect(coords.length * 4);
        buffer2.order(ByteOrder.nativeOrder());
        texCoordBuffer = buffer2.asFloatBuffer();
        texCoordBuffer.put(coords);
        texCoordBuffer.position(0);
        String VS = "attribute vec4 aPosition;" +
                "attribute vec4 aTexCoord;" +
                "varying vec2 vTextureCoord;" +
                "uniform mat4 uMvpMatrix;" +
                "uniform mat4 uTexMatrix;" +
                "void main()" +
                "{" +
                "gl_Position = uMvpMatrix * aPosition;" +
                "vTextureCoord = (uTexMatrix * aTexCoord).xy;" +
                "}";

        // The #extension directive must sit on its own line, hence the only newline in the
        // concatenated source.
        String FS = "#extension GL_OES_EGL_image_external : require\n" +
                "precision highp float;" +
                "varying vec2 vTextureCoord;" +
                "uniform samplerExternalOES uSampler;" +
                "void main()" +
                "{" +
                "gl_FragColor = texture2D(uSampler,vTextureCoord);" +
                "}";

        program = ShaderUtils.createProgram(VS,FS);
        // ShaderUtils.createProgram returning 0 counts as failure, and the renderer cannot be
        // built.
        if (program == 0) {
            throw new RuntimeException("failed creating program");
        }
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMvpMatrix");
        texMatrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");

    }

    public void draw(float[] texMatrix, int row, int col, float delta) {
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Stride 12 is three floats of 4 bytes; the texture coordinate stride of 8 is two.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix, 0);
        Matrix.setIdentityM(mvpMatrix, 0);
        // rotateM and scaleM post-multiply, so a vertex is scaled first, then turned col degrees
        // about z, then flipped about x. E.g. row 0, col 90, delta 0.5 maps corner (1, 1) to (0.5,
        // 1), then (-1, 0.5), then (-1, -0.5).
        Matrix.rotateM(mvpMatrix, 0, 180.0f, 1.0f, 0.0f, 0.0f);
        if (row == 0) {
            Matrix.rotateM(mvpMatrix, 0, col, 0.0f, 0.0f, 1.0f);
            Matrix.scaleM(mvpMatrix,0,delta,1.0f,1.0f);
        } else {
            Matrix.rotateM(mvpMatrix, 0, col, 0.0f, 0.0f, 1.0f);
            Matrix.scaleM(mvpMatrix,0,1.0f,delta,1.0f);
        }
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Same target and unit that createOesTexture used when making the texture.
        GLES20.glBindTexture(36197, textureId);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        // Unbinding the texture and program leaves no state behind for other drawing in the same
        // context.
        GLES20.glBindTexture(36197, 0);
        GLES20.glUseProgram(0);
    }
}
