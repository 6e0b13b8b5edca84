// Stand-in for Minecraft's synced menu value.
package net.minecraft.world.inventory;

public class DataSlot extends java.util.concurrent.atomic.AtomicInteger {
}
