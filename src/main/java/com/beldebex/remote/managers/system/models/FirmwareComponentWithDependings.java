/*
 * Builds a dependency graph over firmware components, wrapping each one in a node linked to the
 * components it depends on (parents) and to those that depend on it (children). createDependencies
 * wraps the list and resolves each comma-separated depend entry by name, setting the links both
 * ways. It then logs the link counts and calls fillConflicts, so conflicts are recorded on both
 * sides. The queue checks on a node read getQueued on its neighbours.
 */
package com.beldebex.remote.managers.system.models;

import com.beldebex.api.helpers.logging.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FirmwareComponentWithDependings {
    public final FirmwareComponent component;

    public final List<FirmwareComponentWithDependings> parents = new ArrayList<>();
    public final List<FirmwareComponentWithDependings> childrens = new ArrayList<>();

    public FirmwareComponentWithDependings(FirmwareComponent component) {
        this.component = component;
    }

    public FirmwareComponent getComponentInfo() {
        return component;
    }

    /**
     * Returns true as soon as any child's component is queued; a node with no children gives
     * false.
     */
    public Boolean hasQueuedChildren() {
        for (FirmwareComponentWithDependings child : childrens) {
            if (child.component.getQueued())
                return true;
        }

        return false;
    }

    /**
     * True when every parent is queued, so a node with no parents always passes.
     */
    public boolean isAllParentsQueued() {
        for (FirmwareComponentWithDependings parent :
                parents) {

            if (!parent.component.getQueued())
                return false;

        }

        return true;
    }

    public static List<FirmwareComponentWithDependings> createDependencies(List<FirmwareComponent> components) {
        LogHelper.d("Start createDependencies");

        List<FirmwareComponentWithDependings> result = new ArrayList<>();

        // wrap each component
        for (int i = 0; i < components.size(); i++)
            result.add(new FirmwareComponentWithDependings(components.get(i)));

        // fill parents and children
        for (int i = 0; i < components.size(); i++) {
            FirmwareComponent listedComponent = components.get(i);
            // The wrappers share indices with the input list, so index i in one matches index i in
            // the other.
            FirmwareComponentWithDependings createdComponent = result.get(i);

            if (listedComponent.depend != null && listedComponent.depend.length() > 0) {
                LogHelper.d(listedComponent.name + "depend from " + listedComponent.depend);
                for (String parent : listedComponent.depend.split(",")) {
                    // Names are split on commas without trimming, and the lookup uses name-only
                    // equals. A name that is not in the list gives -1 and is skipped: with depend
                    // "a,b" and only "a" present, only "a" is linked.
                    Integer index = components.indexOf(new FirmwareComponent(parent));
                    if (index != -1) {
                        createdComponent.parents.add(result.get(index));
                        result.get(index).childrens.add(createdComponent);
                    }
                }
            }

        }

        for (FirmwareComponentWithDependings component : result) {
            LogHelper.d(component.component.name + " " + component.component.depend + " " +
                    component.parents.size() + " " +
                    component.childrens.size());
        }

        // Runs after the links are built and works only on the conflict strings, not on the graph.
        fillConflicts(result);

        LogHelper.d("End createDependencies");


        return result;
    }

    /**
     * Makes conflicts symmetric. For each name in a component's conflict list, the component with
     * that name gets this one's name appended unless it is already listed. Example: X with
     * conflict "Y" and Y with "" leaves Y with "X", and a second pass adds nothing. Every conflict
     * string must be non-null, since isEmpty is called on it.
     */
    public static void fillConflicts(List<FirmwareComponentWithDependings> components) {
        for (FirmwareComponentWithDependings component : components) {
            if (!component.getComponentInfo().getConflict().isEmpty()) {
                FirmwareComponent childComponent = component.getComponentInfo();
                for (String conflictComponentName : childComponent.getConflict().split(",")) {
                    for (FirmwareComponentWithDependings parent : components) {
                        FirmwareComponent parentComponent = parent.getComponentInfo();
                        String parentConflicted = parentComponent.getConflict();

                        // Wrapping both sides in commas matches whole names only, so "ab" is not
                        // found inside "xab,c".
                        if (parentComponent.getName().equals(conflictComponentName) &&
                                !("," + parentConflicted + ",").contains("," + childComponent.getName() + ",")) {
                            parentComponent.setConflict(parentConflicted + (parentConflicted.isEmpty() ? "" : ",") + childComponent.getName());
                        }
                    }
                }
            }
        }
    }
}
