package featurecheck

/** Base of the beauty feature registries; subclasses declare their own features and checks. */
open class BeautyFeatureCheck
