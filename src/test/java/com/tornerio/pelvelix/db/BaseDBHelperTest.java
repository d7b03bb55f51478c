package com.tornerio.pelvelix.db;

import android.app.Application;
import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelvelix.base.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A plain Application: the tested code needs no app start-up (push, crash handler). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDBHelperTest {

    @DatabaseTable(tableName = "t_note")
    public static class Note extends BaseEntity {
        @DatabaseField(generatedId = true)
        int id;
        @DatabaseField
        String text;
    }

    static class NoteHelper extends BaseDBHelper {
        NoteHelper(Context context, int version) {
            super(context, "NOTE_TEST.db", version);
        }

        @Override
        protected <T extends BaseEntity> List<T> getEntityClasses() {
            List list = new ArrayList<>();
            list.add(Note.class);
            return list;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void creates_a_table_per_entity_class_and_recreates_it_on_upgrade() {
        NoteHelper helper = new NoteHelper(context, 1);
        RuntimeExceptionDao<Note, Integer> dao = helper.getRuntimeExceptionDao(Note.class);
        Note note = new Note();
        note.text = "hello";
        dao.create(note);
        assertEquals(1, dao.queryForAll().size());
        helper.close();

        NoteHelper same = new NoteHelper(context, 1);
        assertEquals(1, same.getRuntimeExceptionDao(Note.class).queryForAll().size());
        same.close();

        NoteHelper upgraded = new NoteHelper(context, 2);
        assertEquals(0, upgraded.getRuntimeExceptionDao(Note.class).queryForAll().size());
        upgraded.close();
    }
}
