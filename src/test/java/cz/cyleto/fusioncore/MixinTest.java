package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import cz.cyleto.fusioncore.mixin.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Checks the mod's mixins without applying them to the game. hurtCancelled calls the minecart
 * injector reflectively on a new mixin instance, passing a damage source whose type carries a
 * single tag, and reports whether the callback was cancelled. The config test reads the mixin
 * config and refmap from the classpath, requires the listed mixins to match the compiled mixin
 * classes exactly, and checks that the refmap's method and field targets exist in the game classes
 * with matching descriptors.
 */
class MixinTest extends GameTest {
    static JsonObject json(String name) throws Exception {
        try (var r = new InputStreamReader(MixinTest.class.getClassLoader().getResourceAsStream(name))) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static boolean hurtCancelled(TagKey<DamageType> tag) throws Exception {
        var m = AbstractMinecartMixin.class.getDeclaredMethod("fixMinecartBurn", DamageSource.class, float.class, CallbackInfoReturnable.class);
        m.setAccessible(true);
        // The callback is created cancellable, so the injector can cancel it, and isCancelled then
        // shows whether it did.
        var cir = new CallbackInfoReturnable<Boolean>("hurt", true);
        // Only the tag set of the damage type differs between calls, and the 5 damage points play
        // no part in the result.
        m.invoke(AbstractMinecartMixin.class.getDeclaredConstructor().newInstance(), new DamageSource(new DamageType("x", Set.of(tag))), 5f, cir);
        return cir.isCancelled();
    }

    @Test
    void minecartHurtInjectorCancelsOnlyFireDamage() throws Exception {
        assertTrue(hurtCancelled(DamageTypeTags.f_268745_));
        // A tag outside the fire tag must leave the callback uncancelled.
        assertFalse(hurtCancelled(new TagKey<>(new ResourceLocation("is_explosion"))));
    }

    @Test
    void configNamesEveryMixinAndRefmapTargetsExistWithTheirDescriptors() throws Exception {
        JsonObject cfg = json("fusioncore.mixins.json");
        assertEquals("cz.cyleto.fusioncore.mixin", cfg.get("package").getAsString());
        assertEquals("JAVA_17", cfg.get("compatibilityLevel").getAsString());
        assertEquals("fusioncore.refmap.json", cfg.get("refmap").getAsString());
        Set<String> named = new TreeSet<>(), classes = new TreeSet<>();
        for (String k : List.of("mixins", "client")) cfg.getAsJsonArray(k).forEach(e -> named.add(k + ":" + e.getAsString()));
        // Top-level class files are collected from the mixin package directory, and nested classes
        // containing "$" are skipped. new File on the resource URI works only when the classes sit
        // in a directory.
        for (String f : new File(MixinTest.class.getClassLoader().getResource("cz/cyleto/fusioncore/mixin").toURI()).list())
            if (f.endsWith(".class") && !f.contains("$")) classes.add(f.replace(".class", ""));
        // The prefixes are stripped so the listed names can be compared as a set with the compiled
        // class names.
        assertEquals(classes, new TreeSet<>(named.stream().map(n -> n.substring(n.indexOf(':') + 1)).toList()));
        assertTrue(named.containsAll(List.of("mixins:AbstractMinecartMixin", "client:LightTextureAccessor")), named::toString);

        JsonObject maps = json("fusioncore.refmap.json").getAsJsonObject("mappings");
        // The refmap target has the form owner descriptor up to and including the first ';', then
        // the method name up to '(', then the method descriptor. The code splits it at those two
        // characters.
        String hurt = maps.getAsJsonObject(Type.getInternalName(AbstractMinecartMixin.class)).get("hurt").getAsString();
        int semi = hurt.indexOf(';'), paren = hurt.indexOf('(');
        Class<?> owner = Class.forName(Type.getType(hurt.substring(0, semi + 1)).getClassName());
        assertEquals("net.minecraft.world.entity.vehicle.AbstractMinecart", owner.getName());
        assertTrue(Arrays.stream(owner.getDeclaredMethods()).anyMatch(m -> m.getName().equals(hurt.substring(semi + 1, paren))
            && Type.getMethodDescriptor(m).equals(hurt.substring(paren))), hurt);
        // A field target is "name:descriptor", and the descriptor must match the declared type of
        // that field in LightTexture.
        String[] field = maps.getAsJsonObject(Type.getInternalName(LightTextureAccessor.class)).get("lightTextureLocation").getAsString().split(":");
        assertEquals(field[1], Type.getDescriptor(LightTexture.class.getDeclaredField(field[0]).getType()));
    }
}
