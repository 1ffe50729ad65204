// Stand-in for Minecraft's SignEditScreen: the screen that edits a sign's text.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class SignEditScreen extends Screen {
}
