/*
 * Runs with each new set of layout coordinates for a text field. It stores the coordinates on the
 * view model and its layout state. Only while a selection is present, it refreshes toolbar and
 * handle visibility for the current handle mode, reports the focus area, and pushes fresh text
 * layout geometry to the input session. The view model is the receiver throughout, so unqualified
 * names such as coordinates, handleMode and inputSession are its members.
 */
package unnamed

internal class SelectionChangeHandler(
    val viewModel: PlayerState2,
    val hasSelection: Boolean,
    val featureFlag: ToggleState2,
    val selectionState: SelectionController,
    val selectionInfo: TextState2,
    val updateLauncher: PositionMapping,
) : (NodeCoordinates) -> Unit {

    override fun invoke(value: NodeCoordinates) {

        with(
            receiver = viewModel,
        ) {

            coordinates = value

            // Setting the inner coordinates here means the attachment check further down reads
            // this same value.
            layoutState?.let { info ->

                info.innerCoordinates = value
            }

            // With no selection, the handler only records the coordinates.
            when (hasSelection) {
                true -> {

                    when (handleMode) {
                        SelectionMode.Selection -> {

                            when {
                                // The toolbar is shown only when it was requested and the flag is
                                // checked. Otherwise it is hidden again on every layout pass.
                                toolbarRequested.value && featureFlag.isChecked() -> {
                                    selectionState.showToolbar()
                                }

                                else -> {
                                    selectionState.hideToolbar()
                                }
                            }

                            // The result of the true query drives endHandleVisible, and the result
                            // of the false query drives startHandleVisible.
                            val isEndValid = SelectionBounds.isHandleInBounds(
                                selectionState,
                                true,
                            )

                            endHandleVisible.value = isEndValid

                            val isStartValid = SelectionBounds.isHandleInBounds(
                                selectionState,
                                false,
                            )

                            startHandleVisible.value = isStartValid

                            // The anchor handle is shown only while the selection is collapsed.
                            anchorHandleVisible.value = TextRanges.isCollapsed(selectionInfo.selection)
                        }

                        // In cursor mode, the result of the true query drives the anchor handle
                        // instead.
                        SelectionMode.Cursor -> {

                            val isAnchorValid = SelectionBounds.isHandleInBounds(
                                selectionState,
                                true,
                            )

                            anchorHandleVisible.value = isAnchorValid
                        }

                        else -> {}
                    }

                    // Runs for every handle mode, including modes the when above ignores.
                    TextFieldFocus.reportFocusArea(viewModel, selectionInfo, updateLauncher)

                    layoutState?.let { layout ->

                        val session = inputSession

                        // Geometry is pushed only when there is an input session, the field has
                        // focus, the inner coordinates are attached and the outer coordinates are
                        // known. If any of these is missing, the update is skipped without notice.
                        if (session != null && hasFocus) {

                            val inner = layout.innerCoordinates

                            if (inner != null && inner.isAttached) {

                                val outer = layout.outerCoordinates

                                if (outer != null) {

                                    val textLayout = layout.layout

                                    val transform = CapturedAction(inner, 13.toByte())

                                    val innerBounds = CoordinateUtils.windowBounds(inner)

                                    val outerBounds = inner.localBoundsOf(outer, false)

                                    // Only the session that is still active receives the layout update.
                                    if (session.owner.activeSession.get() == session) {
                                        session.platform.updateTextLayout(
                                            selectionInfo,
                                            updateLauncher,
                                            textLayout,
                                            transform,
                                            innerBounds,
                                            outerBounds,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
