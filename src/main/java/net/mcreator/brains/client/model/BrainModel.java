/*
 * Defines a brain-shaped entity model that never moves. createBodyLayer builds one part named
 * brain from two boxes on a 32 by 32 texture. The constructor looks that part up by the same name,
 * and rendering draws only that part.
 */
package net.mcreator.brains.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.brains.entity.BrainEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class BrainModel<T extends BrainEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("brains", "brain_entity"), "main");
	private final ModelPart brain;

	public BrainModel(ModelPart root) {
		// The name must match the one given to the part in createBodyLayer.
		this.brain = root.m_171324_("brain");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The 6x4x6 box at texture offset 0,0 spans y -3.25 to 0.75. The flat 4x1x4 base at offset
		// 0,10 starts at 0.75 and ends at 1.75, so it sits directly under the top box.
		partdefinition.m_171599_("brain",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -3.25F, -3.5F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 10).m_171488_(-2.0F, 0.75F, -1.5F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(
						0.0F, 22.25F, 0.5F));
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * This is left empty, so the brain is always drawn in the pose it was built with.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		brain.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
