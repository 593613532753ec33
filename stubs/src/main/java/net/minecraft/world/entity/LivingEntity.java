// Stand-in for Minecraft's LivingEntity: attributes, health, hurt and death, and the use-item flow.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    public final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;
    public DamageSource deathSource;

    protected LivingEntity(EntityType<?> type, Level level, String name) {
        super(level, name);
        type.attributes.forEach(attribute -> attributes.put(attribute, new AttributeInstance(attribute)));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public void m_21153_(float value) {
        health = Mth.m_14036_(value, 0.0F, m_21233_());
    }

    public boolean m_6084_() {
        return health > 0.0F;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        // Subtracts the amount directly; Minecraft also applies invulnerability ticks, armour,
        // absorption and Forge hurt events.
        m_21153_(health - amount);
        if (!m_6084_()) die(source);
        return true;
    }

    protected void die(DamageSource source) {
        deathSource = source;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public abstract ItemStack m_21120_(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    /**
     * No Start event or use duration, unlike Minecraft; use lasts until completeUsingItem.
     */
    public void startUsingItem(InteractionHand hand) {
        useItem = m_21120_(hand);
        usingHand = hand;
    }

    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    /** The item in use stays set while it finishes and while the Finish event is posted. */
    public void completeUsingItem() {
        // Skips Minecraft's checks that an item is in use and still in hand.
        ItemStack copy = useItem.m_41777_();
        ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, result);
        MinecraftForge.EVENT_BUS.post(event);
        setItemInHand(usingHand, event.getResultStack());
        useItem = ItemStack.f_41583_;
    }
}
