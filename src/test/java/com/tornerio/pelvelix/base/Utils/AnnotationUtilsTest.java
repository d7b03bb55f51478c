/*
 * Checks that AnnotationUtils.bind fills a host's fields marked with @FieldMarker or
 * @BindPresenter, private ones included, with a DemoPresenter whose view is the host. Unmarked
 * fields stay null, a field already set is kept, and a second bind builds nothing.
 * DemoPresenter.created counts the presenters built.
 */
package com.tornerio.pelvelix.base.Utils;

import com.pelvelix.annotation.BindPresenter;
import com.pelvelix.annotation.FieldMarker;
import com.tornerio.pelvelix.fixture.ipresenter.demo.IDemoPresenter;
import com.tornerio.pelvelix.fixture.presenters.demo.DemoPresenter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class AnnotationUtilsTest {

    static class Host implements DemoPresenter.IDemoView {
        @FieldMarker
        IDemoPresenter marked;

        @BindPresenter
        private IDemoPresenter bound;

        @FieldMarker
        IDemoPresenter preset;

        IDemoPresenter notMarked;
    }

    @Before
    public void setUp() {
        // The counter is static, so it is reset before each test.
        DemoPresenter.created = 0;
    }

    @Test
    public void marked_fields_get_the_presenter_built_with_the_host() {
        Host host = new Host();
        AnnotationUtils.bind(host);

        assertNotNull(host.marked);
        assertEquals(DemoPresenter.class, host.marked.getClass());
        assertSame(host, host.marked.getView());
        assertNotNull(host.bound);
        assertSame(host, host.bound.getView());
        assertNull(host.notMarked);
    }

    @Test
    public void a_field_already_set_is_kept_and_binding_again_builds_nothing() {
        Host host = new Host();
        IDemoPresenter mine = new DemoPresenter(host);
        host.preset = mine;
        AnnotationUtils.bind(host);
        assertSame(mine, host.preset);
        // mine, marked and bound
        assertEquals(3, DemoPresenter.created);

        IDemoPresenter marked = host.marked;
        AnnotationUtils.bind(host);
        assertSame(marked, host.marked);
        // Every marked field is already set, so the second bind adds no presenter and the count
        // stays at 3.
        assertEquals(3, DemoPresenter.created);
    }
}
