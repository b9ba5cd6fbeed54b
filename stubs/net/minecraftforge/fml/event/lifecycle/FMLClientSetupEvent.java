// Stand-in for Forge 47's FMLClientSetupEvent: client setup; enqueued work runs after the event.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends FMLCommonSetupEvent {}
