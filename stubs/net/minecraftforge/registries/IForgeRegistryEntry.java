// Plain stand-in of Forge.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public T setRegistryName(String modID, String name) {
            // Silently replaces an existing name, where Forge throws instead.
            registryName = new ResourceLocation(modID, name);
            return (T) this;
        }

        @Override
        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
