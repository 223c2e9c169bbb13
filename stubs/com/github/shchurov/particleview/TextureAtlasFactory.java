// Stand-in for com.github.shchurov:particleview (not served by the registries here): builds the
// textures a ParticleView draws its particles with.
package com.github.shchurov.particleview;

public interface TextureAtlasFactory {
    TextureAtlas createTextureAtlas();
}
