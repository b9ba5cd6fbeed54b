#version 150

in vec3 Position;
in vec4 Color;
in vec2 UV0;
in ivec2 UV2;

uniform sampler2D Sampler2;
uniform mat4 ModelViewMat;
uniform mat4 ProjMat;
uniform mat4 InvSpace;
uniform vec4 ClipPlane;

out vec4 vertexColor;
out vec2 texCoord0;

// InvSpace takes the vertex back into the door's own space, where ClipPlane cuts off the hidden part.
void main() {
    gl_Position = ProjMat * ModelViewMat * vec4(Position, 1.0);
    gl_ClipDistance[0] = dot(InvSpace * vec4(Position, 1.0), ClipPlane);
    vertexColor = Color * texelFetch(Sampler2, UV2 / 16, 0);
    texCoord0 = UV0;
}
