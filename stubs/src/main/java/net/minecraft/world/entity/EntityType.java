// Stand-in for Minecraft's EntityType, holding the type's attributes.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    /**
     * Six attributes only; Minecraft's player also has armour and others.
     */
    public static final EntityType<Player> f_20532_ = new EntityType<>(List.of(Attributes.f_22276_, Attributes.f_22278_,
            Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22283_, Attributes.f_22286_));

    public final Set<Attribute> attributes;

    private EntityType(List<Attribute> attributes) {
        this.attributes = new LinkedHashSet<>(attributes);
    }
}
