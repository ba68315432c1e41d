/*
 * Puts an ender pearl in a zombie's main hand and sets that slot's drop chance from
 * ENDER_PEARL_DROP_CHANCE, or 0.085 when the config is unavailable.
 */
package com.jallerio.equipment;

import com.jallerio.config.ModConfig;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnderPearlWeaponHandler {

    public static void applyEnderPearl(Zombie zombie, RandomSource random) {
        // Equip the zombie with an Ender Pearl in the main hand
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42584_));
        
        // Use configured drop chance
        float dropChance = ModConfig.CONFIG != null && ModConfig.CONFIG.ENDER_PEARL_DROP_CHANCE != null
                ? ModConfig.CONFIG.ENDER_PEARL_DROP_CHANCE.get().floatValue()
                : 0.085f;

        // The configured double is narrowed to float, and the config keeps it between 0.0 and 1.0.
        zombie.m_21409_(EquipmentSlot.MAINHAND, dropChance);
    }
}
