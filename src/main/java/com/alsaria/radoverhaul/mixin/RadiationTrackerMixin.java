/*
 * Hooks the lambda that Nukacraft's radiation tracker runs for a block position during its rare
 * tick. One redirect swaps a radioactive block's strength for a configured override. A second
 * redirect marks the resulting addRadiation call as a block pulse. A HEAD injection adds rads for
 * configured custom block sources. All of these additions go through
 * RadSourceContext.runAsBlockPulse, so RadiationUtilsMixin leaves their value as it is rather than
 * treating it as item use.
 */
package com.alsaria.radoverhaul.mixin;

import com.alsaria.radoverhaul.radiation.RadHelper;
import com.alsaria.radoverhaul.radiation.RadSourceContext;
import com.alsaria.radoverhaul.radiation.RadValues;
import com.nukateam.nukacraft.common.data.utils.RadiationUtils;
import com.nukateam.nukacraft.common.events.RadiationTracker;
import com.nukateam.nukacraft.common.foundation.blocks.blocks.RadioactiveBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RadiationTracker.class, remap = false)
public abstract class RadiationTrackerMixin {

    /**
     * The tracked player, needed by the custom-source injection because that lambda's arguments
     * hold only the level and position.
     */
    @Shadow @Final public Player player;

    @Redirect(
            method = "lambda$rareTick$0",
            at = @At(value = "INVOKE",
                    target = "Lcom/nukateam/nukacraft/common/foundation/blocks/blocks/RadioactiveBlock;getRadiation()F"))
    private float radoverhaul$configurableBlockRads(RadioactiveBlock block) {
        // Configured values are in rads while the tracker works in Nukacraft units, so an override
        // is divided by NUKACRAFT_TO_RADS. Blocks without an override keep their own getRadiation
        // value.
        Double override = RadValues.blockRads(ForgeRegistries.BLOCKS.getKey(block));
        return override == null ? block.getRadiation() : (float) (override / RadHelper.NUKACRAFT_TO_RADS);
    }

    @Redirect(
            method = "lambda$rareTick$0",
            at = @At(value = "INVOKE",
                    target = "Lcom/nukateam/nukacraft/common/data/utils/RadiationUtils;addRadiation(Lnet/minecraft/world/entity/LivingEntity;F)V"))
    private void radoverhaul$markBlockPulse(LivingEntity entity, float value) {
        // Wrapping the call sets the pulse flag that RadiationUtilsMixin checks. Without it, an
        // item the player is using at that moment would replace the block's value.
        RadSourceContext.runAsBlockPulse(
                () -> RadiationUtils.addRadiation(entity, value));
    }

    @Inject(method = "lambda$rareTick$0", at = @At("HEAD"))
    private void radoverhaul$configuredBlockRads(Level level, BlockPos pos, CallbackInfo ci) {
        // Returns at once when no custom sources are configured and for creative-mode players.
        if (!RadValues.hasCustomBlockSources() || player.m_7500_()) return;
        Block block = level.m_8055_(pos).m_60734_();
        Double rads = RadValues.customBlockRads(block);
        // A null result means this block is not a configured custom source.
        if (rads == null) return;
        // Converted from rads into Nukacraft units the same way as the override above, and also
        // flagged as a block pulse.
        RadSourceContext.runAsBlockPulse(
                () -> RadiationUtils.addRadiation(player, (float) (rads / RadHelper.NUKACRAFT_TO_RADS)));
    }
}
