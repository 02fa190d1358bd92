// Stand-in: NeoForge's mod container
package net.neoforged.fml;

public class ModContainer {
}
