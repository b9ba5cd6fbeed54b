#version 150

uniform sampler2D NoiseTex;
uniform sampler2D ColorTex;
uniform sampler2D LightMap;
uniform float u_Time;
uniform ivec2 LightVal;
uniform vec3 ViewDir;
uniform ivec3 BlockPos;

in vec2 texCoord;

out vec4 fragColor;

// Three layers of sparse noise stars, shifted with the view direction for depth and drifting with time.
void main() {
    vec2 base = texCoord + vec2(BlockPos.xz);
    vec3 stars = vec3(0.0);
    for (int layer = 1; layer <= 3; layer++) {
        vec2 uv = base / float(layer + 1) + ViewDir.xz * 0.1 * float(layer) + vec2(u_Time * 0.0005 * float(layer));
        stars += pow(texture(NoiseTex, uv).r, 8.0) * texture(ColorTex, uv * 0.25).rgb;
    }
    vec4 light = texture(LightMap, clamp(vec2(LightVal) / 256.0, vec2(0.5 / 16.0), vec2(15.5 / 16.0)));
    fragColor = vec4(stars * light.rgb, 1.0);
}
