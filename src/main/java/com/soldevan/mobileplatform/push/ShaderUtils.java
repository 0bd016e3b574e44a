package com.soldevan.mobileplatform.push;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Builds GL programs from shader sources; needs a current GL context on the calling thread.
 */
public class ShaderUtils {
    private static final String TAG = "ShaderUtils";

    /**
     * Compiles both shaders and links them; 0 when either fails to compile or the link fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        // Every shader or program made here is deleted again on failure, so a 0 result leaves
        // nothing behind.
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            // Only the vertex shader exists at this point.
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        // 0 means no program could be made. The shaders are still deleted below, and 0 is
        // returned.
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] != GLES20.GL_TRUE) {
                Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
                // A program that fails to link is deleted, and 0 is returned.
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        // Attached shaders live on with the program; the handles are not needed any more.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // 0 from glCreateShader means no shader, for instance without a current context.
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // 0 is GL_FALSE: the source did not compile.
        if (compiled[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
