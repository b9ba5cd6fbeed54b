// Stand-in for Brigadier's StringReader (bundled with Minecraft, served by no registry here): the declared type only.
package com.mojang.brigadier;

public class StringReader {
}
