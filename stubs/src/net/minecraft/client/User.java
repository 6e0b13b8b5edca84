// Stand-in for Minecraft's user: the system's user.
package net.minecraft.client;

public class User {
    public String getName() { return System.getProperty("user.name"); }
}
