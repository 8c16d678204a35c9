package dallelin.core.internal;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1542;
import net.minecraft.class_4048;

public class Values
{
	/**
	 * An item entity that DalleLinCoreClient draws with GuiItemRenderer; registered as dallelincore:gui_item.
	 */
	public static final class_1299<class_1542> ENTITY_GUI_ITEM = FabricEntityTypeBuilder.<class_1542>create(class_1311.field_17715, class_1542::new).dimensions(class_4048.method_18385(0.25F, 0.25F)).build();
}
