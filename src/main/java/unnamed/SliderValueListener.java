/*
 * Copies each value reported by a slider onto the fragment's progress slider; the boolean argument
 * is ignored.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public final class SliderValueListener implements SliderListener {
    public final ReaderAudioFragment fragment;

    public SliderValueListener(ReaderAudioFragment readerAudioFragment) {
        this.fragment = readerAudioFragment;
    }

    @Override
    public final void onValueChange(SliderHost sliderHost, float f, boolean z) {
        Slider slider = (Slider) sliderHost;
        ((Slider) this.fragment.progressSlider.getValue()).setValue(f);
    }
}
