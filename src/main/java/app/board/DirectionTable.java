package app.board;

import app.pieces.Direction;

import java.util.ArrayList;
import java.util.List;

// The four diagonal directions, ordered by id so that directions.get(id - 1) has that id.
public final class DirectionTable {
    public final int kind;
    public final Object directions;

    public DirectionTable(int kind) {
        this.kind = kind;
        List<Direction> list = new ArrayList<>();
        list.add(new Direction(1, -1, -1));
        list.add(new Direction(2, -1, 1));
        list.add(new Direction(3, 1, 1));
        list.add(new Direction(4, 1, -1));
        this.directions = list;
    }
}
