package com.alreren.foodexpiry;

import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the event bus through the annotation alone.
 */
@Mod.EventBusSubscriber
class CustomRecipeEvents {
    public static void replaceCakeRecipe() {
    }
}
