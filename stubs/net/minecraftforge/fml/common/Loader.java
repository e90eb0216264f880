// Stand-in for Forge's mod loading (the host, not rebuilt): starts the game afresh and loads one @Mod class.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    /**
     * Empties the event bus, reads the mod's language file, creates the mod, fills its @SidedProxy
     * fields for side and calls its @Mod.EventHandler methods, each with a new event of its type.
     */
    public static Object load(Class<?> modClass, Side side) throws ReflectiveOperationException {
        MinecraftForge.EVENT_BUS = new EventBus();
        StatCollector.loadDomain(modClass.getAnnotation(Mod.class).modid());
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(mod, Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        for (Method method : modClass.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                method.invoke(mod, method.getParameterTypes()[0].getDeclaredConstructor().newInstance());
            }
        }
        return mod;
    }
}
