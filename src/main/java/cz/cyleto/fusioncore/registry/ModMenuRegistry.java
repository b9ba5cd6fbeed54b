/*
 * Empty holder with no members, so it registers nothing.
 */
package cz.cyleto.fusioncore.registry;

public class ModMenuRegistry {
}
