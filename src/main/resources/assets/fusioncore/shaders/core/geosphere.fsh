#version 150

in vec3 normal;

out vec4 fragColor;

void main() {
    fragColor = vec4(vec3(0.5 + 0.5 * normalize(normal).y), 1.0);
}
