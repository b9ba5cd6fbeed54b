// Stand-in for Brigadier's CommandSyntaxException (bundled with Minecraft, served by no registry here): the declared type only.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
}
