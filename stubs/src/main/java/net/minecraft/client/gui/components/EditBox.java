// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field: a value of at most maxLength characters and a cursor moved and edited by keys while focused. */
public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean bordered = true;
	private int cursor;
	private int frame;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	/** setMaxLength: a longer value is cut */
	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
		if (value.length() > maxLength)
			m_94144_(value);
	}

	/** setBordered */
	public void m_94182_(boolean bordered) {
		this.bordered = bordered;
	}

	/** setValue: cut to maxLength; the cursor goes to the end */
	public void m_94144_(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
		cursor = this.value.length();
	}

	/** getValue */
	public String m_94155_() {
		return value;
	}

	/** tick: advances the cursor blink */
	public void m_94120_() {
		frame++;
	}

	/** Backspace and Delete remove a character, Left, Right, Home and End move the cursor; only while focused. */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!m_93696_())
			return false;
		switch (keyCode) {
		case 259 -> {
			if (cursor > 0) {
				value = value.substring(0, cursor - 1) + value.substring(cursor);
				cursor--;
			}
		}
		case 261 -> {
			if (cursor < value.length())
				value = value.substring(0, cursor) + value.substring(cursor + 1);
		}
		case 262 -> cursor = Math.min(value.length(), cursor + 1);
		case 263 -> cursor = Math.max(0, cursor - 1);
		case 268 -> cursor = 0;
		case 269 -> cursor = value.length();
		default -> {
			return false;
		}
		}
		return true;
	}

	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		int textX = x, textY = y;
		if (bordered) {
			graphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
			graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
			textX = x + 4;
			textY = y + (height - 8) / 2;
		}
		int end = graphics.m_280056_(font, value, textX, textY, 0xE0E0E0, true);
		if (m_93696_() && frame / 6 % 2 == 0)
			graphics.m_280056_(font, "_", cursor == value.length() ? end : textX + font.width(value.substring(0, cursor)), textY, 0xE0E0E0, true);
	}
}
