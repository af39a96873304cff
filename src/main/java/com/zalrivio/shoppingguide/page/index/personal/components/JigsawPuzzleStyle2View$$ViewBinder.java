/*
 * Connects the root layout and the grid list of JigsawPuzzleStyle2View to their views by id during
 * bind, failing if either id is missing. unbind sets both fields back to null so the target stops
 * holding those views.
 */
package com.zalrivio.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1318973.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'"), R.id.recycerview, "field 'recyclerView'");
    }

    @Override 
    public void unbind(T target) {
        target.root = null;
        target.recyclerView = null;
    }
}
