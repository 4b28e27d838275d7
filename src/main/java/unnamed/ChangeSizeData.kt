/*
 * Holds an alignment, a size function, an animation spec and a clip flag as one value, with
 * equality, hashing and a "ChangeSize(...)" text built from all four fields.
 */
package unnamed

class ChangeSizeData(val alignment: fh, val size: Function1<*, *>, val animationSpec: ot4, val clip: Boolean) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeSizeData) {
            return false
        }
        val ya = other
        if (this.alignment != ya.alignment) {
            return false
        }
        if (this.size != ya.size) {
            return false
        }
        return this.animationSpec == ya.animationSpec && this.clip == ya.clip
    }

    /**
     * Combines as ((alignment*31 + size)*31 + animationSpec)*31 + clip, with Int overflow
     * wrapping; clip adds 1231 when true and 1237 when false.
     */
    public override fun hashCode(): Int {
        val i = this.alignment.hashCode() * 31
        val i2 = (this.size.hashCode() + i) * 31
        return (this.animationSpec.hashCode() + i2) * 31 + clip.hashCode()
    }

    public override fun toString(): String {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ')'
    }
}
