// Stand-in for Illager Invasion's registry.
package fuzs.illagerinvasion.init;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModRegistry {
    public static final TagKey<Enchantment> IMBUING_ENCHANTMENT_TAG = new TagKey<>("illagerinvasion:imbuing");
}
