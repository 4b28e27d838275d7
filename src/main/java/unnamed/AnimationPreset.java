/*
 * Six animation presets: spatial and effects, each default, fast or slow.
 */
package unnamed;

public enum AnimationPreset {
   DefaultSpatial,
   FastSpatial,
   SlowSpatial,
   DefaultEffects,
   FastEffects,
   SlowEffects;
}
