package com.selnelix.beautifullovepictureframes.Filter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The colour filters of the Filter strip. Each gives only the lines that change the pixel colour c;
 * the helpers that several looks share, and the reading and writing of the pixel, stand here.
 */
public class IFBaseFilter extends GPUImageFilter {
    /**
     * vignette is 1 at the centre and 1 - k/2 at a corner, where dot(d, d) is 0.5. For k above 2 a
     * corner goes negative, and the final clamp turns it black.
     */
    private static final String HEADER = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "vec3 contrast(vec3 c, float k) { return (c - 0.5) * k + 0.5; }\n"
            + "vec3 saturation(vec3 c, float k) { return mix(vec3(dot(c, vec3(0.299, 0.587, 0.114))), c, k); }\n"
            + "vec3 sepia(vec3 c) { return c * mat3(0.393, 0.769, 0.189, 0.349, 0.686, 0.168, 0.272, 0.534, 0.131); }\n"
            + "float vignette(float k) { vec2 d = textureCoordinate - 0.5; return 1.0 - k * dot(d, d); }\n"
            + "void main() {\n"
            + "    vec4 pixel = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = pixel.rgb;\n";

    public IFBaseFilter(String body) {
        // The body must be complete GLSL statements and must leave its result in c. Alpha comes
        // from the pixel unchanged.
        super(NO_FILTER_VERTEX_SHADER, HEADER + "    " + body + "\n"
                + "    gl_FragColor = vec4(clamp(c, 0.0, 1.0), pixel.a);\n}\n");
    }
}
