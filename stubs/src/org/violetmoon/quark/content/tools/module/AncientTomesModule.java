// Stand-in for Quark's Ancient Tomes module.
package org.violetmoon.quark.content.tools.module;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class AncientTomesModule {
    public static List<Holder<Enchantment>> validEnchants = new ArrayList<>();
}
