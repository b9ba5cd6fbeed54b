#version 150

uniform sampler2D HDRMap;
uniform mat4 InvProjection;
uniform mat4 InvView;
uniform float YRot;

in vec4 clipPos;

out vec4 fragColor;

// Turns the fragment back into a world view ray and samples the equirectangular image along it;
// YRot turns the image by that fraction of a full turn.
void main() {
    vec4 view = InvProjection * vec4(clipPos.xy / clipPos.w, 1.0, 1.0);
    vec3 dir = normalize((InvView * vec4(view.xyz / view.w, 0.0)).xyz);
    float u = atan(dir.z, dir.x) / 6.2831853 + 0.5 + YRot;
    float v = acos(clamp(dir.y, -1.0, 1.0)) / 3.1415927;
    vec3 hdr = texture(HDRMap, vec2(fract(u), v)).rgb;
    fragColor = vec4(hdr / (hdr + 1.0), 1.0);
}
